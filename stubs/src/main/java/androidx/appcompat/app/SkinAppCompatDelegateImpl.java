// Stand-in for Android-skin-support's delegate (androidx.appcompat.app.SkinAppCompatDelegateImpl),
// which no registry serves: the AppCompatDelegate of an activity, one per activity, made by
// AppCompatDelegate.create. Skin changes reach views through SkinCompatManager instead of the
// library's inflater.
package androidx.appcompat.app;

import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {

    private static final Map<AppCompatActivity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(AppCompatActivity activity, AppCompatCallback callback) {
        synchronized (sDelegates) {
            AppCompatDelegate delegate = sDelegates.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                sDelegates.put(activity, delegate);
            }
            return delegate;
        }
    }
}
