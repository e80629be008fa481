/*
 * Gson model of a response envelope for resume works: a message, a status and a success flag
 * around a data block. The data block holds an audit status, a name, an unpass reason and a list
 * of items, each with an id, a file path and a cover.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class ResumeWorks extends BaseBean {

    @SerializedName("Message")
    public Object message;
    @SerializedName("Data")
    public DataDTO data;
    @SerializedName("Status")
    public int status;
    @SerializedName("Success")
    public boolean success;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends BaseBean {
        @SerializedName("AuditStatus")
        public int auditStatus;
        @SerializedName("CompositionName")
        public String compositionName;
        @SerializedName("UnPassReason")
        public String unPassReason;
        @SerializedName("CompositionItems")
        public ArrayList<CompositionItemsDTO> compositionItems;

        public String getCompositionName() {
            return compositionName;
        }

        public ArrayList<CompositionItemsDTO> getCompositionItems() {
            return compositionItems;
        }

        public static class CompositionItemsDTO extends BaseBean {
            @SerializedName("Id")
            public String id;
            @SerializedName("FilePath")
            public String filePath;
            @SerializedName("Cover")
            public String cover;

            /**
             * Equality uses only id, so two items with the same id are equal even if filePath or
             * cover differ, and list contains or remove calls match by id. Two items whose ids are
             * both null are also equal, and the getClass test keeps a subclass instance from being
             * equal to this class.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                CompositionItemsDTO that = (CompositionItemsDTO) o;
                return Objects.equals(id, that.id);
            }

            /**
             * This hashes the same single field that equals compares, so hash-based sets and maps
             * dedupe items by id.
             */
            @Override
            public int hashCode() {

                return Objects.hash(id);
            }
        }
    }
}
