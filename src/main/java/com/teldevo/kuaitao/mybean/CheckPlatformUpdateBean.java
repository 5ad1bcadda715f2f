/*
 * Serializable holder for an update-check result; every field, including the force flag and
 * version number, is a public String.
 */
package com.teldevo.kuaitao.mybean;

public class CheckPlatformUpdateBean extends BaseModel {

    public String versionNum;
    public String versionName;
    public String updateContent;
    public String is_force;
    public String downloadLink;
    public String id;
}
