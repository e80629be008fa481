package cn.cytaria.framework.base.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty before and after hooks, so an implementer only writes onTextChanged.
 */
public abstract class AppTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
