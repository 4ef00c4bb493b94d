/*
 * Models a response made of an int Status and a DataBean whose List holds eight-digit strings and
 * whose Count is untyped. Both classes implement Serializable, so the whole result, including the
 * nested DataBean, can be serialized.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class ReviseTimeListBean implements Serializable{

    /**
     * Data : {"Count":null,"List":["20200728","20200729","20200730","20200727"]}
     * Status : 1
     */

    private DataBean Data;
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * Count : null
         * List : ["20200728","20200729","20200730","20200727"]
         */

        private Object Count;
        /**
         * Count above is typed Object because the sample shows null, so callers must check its
         * runtime type before using it as a number. In the sample, List entries are strings and
         * not in ascending order, so code that needs them in order must sort them itself.
         */
        private List<String> List;

        public Object getCount() {
            return Count;
        }

        public void setCount(Object Count) {
            this.Count = Count;
        }

        public List<String> getList() {
            return List;
        }

        public void setList(List<String> List) {
            this.List = List;
        }
    }
}
