/*
 * Base JSON callback for the api classes: it turns every failure overload into one onError call
 * and turns non-200 Status values into handler messages. Status 200 is left to subclasses, which
 * call super.onSuccess before parsing.
 */
package com.solderio.home.api;

import android.os.Message;

import com.solderio.home.AppHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonObjectRequest extends JsonHttpResponseHandler {
	private AppHandler handler;
	
	/**
	 * A null handler is rejected at construction, so every callback can post to it without checks.
	 */
	public JsonObjectRequest( AppHandler handler) {
		if(handler == null)
			throw new IllegalArgumentException("必须初始化Context");
		this.handler = handler;
	}
	
	@Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
       super.onFailure(statusCode, headers, responseString, throwable);       
       onError(statusCode, responseString);       
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        onError(statusCode, errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
       super.onFailure(statusCode, headers, throwable, errorResponse);
       onError(statusCode, errorResponse);
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, JSONObject response) {
        // A response without a Status key posts nothing. A 403 carries the Message text, a 201
        // posts only its code, and any other value except 200 posts a message with what 0.
        if (response.has("Status")) {
            Message message = handler.obtainMessage();
        	switch (response.optInt("Status")) {
	        case 200:
	        	break;
	        case 403:
                message.what =269553936;
                message.obj = response.optString("Message");
                handler.sendMessage(message);
	        	break;
            case 201:
                message.what =285217025;
                handler.sendMessage(message);
            	break;

            default:
                handler.sendMessage(message);
            	break;
            }
        }

    }
    
    /**
     * Subclasses override this to change failure reporting. The default posts 269484033 with the
     * body as text, cut to its first 19 characters when it is longer than 20: a 30-character body
     * yields 19 characters, and a 20-character body stays whole.
     */
    public  void onError(int statusCode,Object responseString){
        Message message = handler.obtainMessage(269484033);
        if (responseString!=null&&responseString.toString().length()>20){
            message.obj = responseString.toString().substring(0,19);
        } else if(responseString!=null){
            message.obj = responseString.toString();
        }
        handler.sendMessage(message);
    }
}
