/*
 * Relays results from the callback activities to one registered NotifyMessage listener.
 * getInstance lazily creates a single shared instance, and setNotifyMessage replaces the listener,
 * so only the latest registrant hears results. sendNotifyMessage picks the listener method by type
 * constant, and drops the message when no listener is set or the type is unknown.
 */
package com.solderio.home.wxapi;

public class NotifyMessageManager {
	private WXPayEntryActivity.NotifyMessage listener;
	public static final int WXPAY = 0; 
    public static final int WXSHARE = 1; 
    public static final int NCSHARE = 2; 
	private static NotifyMessageManager manager;
	
	public static NotifyMessageManager getInstance() {
		if (manager == null) {
			manager = new NotifyMessageManager();
		}
		return manager;
	}
	
	public void setNotifyMessage(WXPayEntryActivity.NotifyMessage listener) {
		this.listener = listener;
	}
	
	public void sendNotifyMessage(int type,String name) {
		switch (type) {
			case WXPAY:
				if (null != listener) {
					listener.sendMessage(name );
				}
				break;
			case WXSHARE:
				if (null != listener) {
					listener.sendShare2WXMessage(name );
				}
				break;
                case NCSHARE:
                    if (null != listener) {
                        listener.sendShare2NaughtyCircle(name );
                    }
                    break;
			default:
				break;
		}
	}
	
	
	
}
