// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat): the registry of custom message
// types. The app registers each of its types under the decimal string of its TIMMsgType code with a
// bean class (filled by onProcessMessage) and the view holder class that draws it.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIChatService {

    private static final TUIChatService INSTANCE = new TUIChatService();

    private final Map<String, Class<? extends TUIMessageBean>> mBeanClasses = new HashMap<>();
    private final Map<Class<? extends TUIMessageBean>, Class<? extends MessageItemHolder>> mHolderClasses = new HashMap<>();
    private final List<Class<? extends MessageItemHolder>> mHolderTypes = new ArrayList<>();

    private TUIChatService() {
    }

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    /** A later registration of the same code replaces the earlier one. */
    public synchronized void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                                  Class<? extends MessageItemHolder> holderClass) {
        mBeanClasses.put(businessID, beanClass);
        mHolderClasses.put(beanClass, holderClass);
        if (!mHolderTypes.contains(holderClass)) {
            mHolderTypes.add(holderClass);
        }
    }

    /** The bean class registered for the code, or null. */
    public synchronized Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return mBeanClasses.get(businessID);
    }

    /** The view holder class registered with that bean class, or null. */
    public synchronized Class<? extends MessageItemHolder> getMessageViewHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return mHolderClasses.get(beanClass);
    }

    /** A view type for the holder class (1 and up), or 0 when it is not registered. */
    public synchronized int getViewType(Class<? extends MessageItemHolder> holderClass) {
        return mHolderTypes.indexOf(holderClass) + 1;
    }

    /** The holder class of a view type from getViewType, or null for 0. */
    public synchronized Class<? extends MessageItemHolder> getViewHolderClass(int viewType) {
        return viewType >= 1 && viewType <= mHolderTypes.size() ? mHolderTypes.get(viewType - 1) : null;
    }
}
