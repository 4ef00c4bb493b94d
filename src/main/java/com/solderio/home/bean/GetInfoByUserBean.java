package com.solderio.home.bean;

/**
 * Reply of the single sign-on user info.
 */
public class GetInfoByUserBean {

    private int Status;
    private String Message;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private ResBean res;

        public ResBean getRes() {
            return res;
        }

        public void setRes(ResBean res) {
            this.res = res;
        }

        /**
         * Name and logo of the app the user signs in to.
         */
        public static class ResBean {

            private String AppName;
            private String AppLogo;

            public String getAppName() {
                return AppName;
            }

            public void setAppName(String AppName) {
                this.AppName = AppName;
            }

            public String getAppLogo() {
                return AppLogo;
            }

            public void setAppLogo(String AppLogo) {
                this.AppLogo = AppLogo;
            }
        }
    }
}
