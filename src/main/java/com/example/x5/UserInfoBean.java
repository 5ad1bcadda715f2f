package com.example.x5;

/**
 * Field names are the JSON keys the page receives through getAppInfo.
 */
public class UserInfoBean {

    public String oauth_token;
    public String oauth_token_secret;
    public String phone;
    public String uid;

}
