/*
 * Wraps a list of key strings in a Serializable bean for Java serialization.
 */
package bczp.activity.ui.search.bean;

import java.io.Serializable;
import java.util.List;

public class KeysBean implements Serializable {

    public List<String> Keys;

    public List<String> getKeys() {
        return Keys;
    }
}
