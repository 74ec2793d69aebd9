// Stand-in for the channel SDK's sign-in request (a sign-in service); not the real SDK.
package com.lorvozo.info;

import java.io.Serializable;

public class SjyxLoginInfo implements Serializable {

    private int appid;
    private String appkey;
    private String agent;
    private String server_id;
    private String oritation;

    public void setAppid(int appid) { this.appid = appid; }

    public void setAppkey(String appkey) { this.appkey = appkey; }

    public void setAgent(String agent) { this.agent = agent; }

    public void setServer_id(String server_id) { this.server_id = server_id; }

    public void setOritation(String oritation) { this.oritation = oritation; }
}
