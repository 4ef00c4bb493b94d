/*
 * Serializable event with a single Gson-mapped unbind flag, false by default; Lombok @Data
 * supplies its accessors.
 */
package com.solderio.home.bean.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class EventUnbindService implements Serializable {
    @SerializedName("UnBindSerivice")
    public boolean unBindSerivice = false;

}
