package bczp.activity.dao;

import bczp.activity.App;
import bczp.activity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store, in the app's files folder. It is built on first use rather than
 * at start-up, so the app starts even where the store's native library cannot load.
 */
public class ObjectBox {

    private static BoxStore sBoxStore;

    public static synchronized BoxStore get() {
        if (sBoxStore == null) {
            sBoxStore = MyObjectBox.builder().androidContext(App.getContext()).build();
        }
        return sBoxStore;
    }
}
