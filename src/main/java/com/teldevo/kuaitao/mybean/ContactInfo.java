package com.teldevo.kuaitao.mybean;

/**
 * 通讯录中的一个人（UrlConstant.UPLOAD_CONTACT 按手机号查找，用 MyFunc 解析，故带 setter）；uid 为 "0" 表示还没有注册
 */
public class ContactInfo {
    private String uname;
    /**
     * Compare as a string. "0" marks a contact who has not registered.
     */
    private String uid;
    private String avatar;
    private String tel;

    public String getUname() {
        return uname;
    }

    /**
     * Setters are kept because MyFunc fills this class when it parses.
     */
    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
