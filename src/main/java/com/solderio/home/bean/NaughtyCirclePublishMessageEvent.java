/*
 * Event reporting whether publishing a post succeeded; the constructor sets the flag, and
 * getMessage returns it.
 */
package com.solderio.home.bean;

/**发布消息*/
public class NaughtyCirclePublishMessageEvent {

	//true:发送成功 False：发送失败
	private boolean isSucess=false;
	
	public NaughtyCirclePublishMessageEvent(boolean message){
		this.isSucess=message;
	}
	//普通的set和get方法
  public	boolean getMessage() {
		return isSucess;
	}

	public void setMessage(boolean message) {
		this.isSucess = message;
	}
}
