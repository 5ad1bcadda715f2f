/*
 * Serializable data holder. build is the only int field, and every other field is a public String
 * kept under its name as written, some camelCase and some snake_case.
 */
package com.teldevo.kuaitao.mybean;

public class FirCheckBean extends BaseModel {

    public int build;
    public String name;
    public String installUrl;
    public String changelog;
    public String direct_install_url;
    public String updated_at;
    public String binary;
    public String version;
    public String update_url;
    public String versionShort;
    public String install_url;
}
