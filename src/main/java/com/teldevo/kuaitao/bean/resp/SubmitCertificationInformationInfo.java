/*
 * Gathers the fields of a certification submission, from category and property type through
 * company, legal person and op_ details to the card and license fields. Every value is a String in
 * a package-private field behind a plain getter and setter pair, with no checks, so nulls and any
 * text pass through unchanged. It implements Serializable, so instances can be written out with
 * Java serialization.
 */
package com.teldevo.kuaitao.bean.resp;

import java.io.Serializable;

public class SubmitCertificationInformationInfo implements Serializable {

    /**
     * Flag kept as text with no boolean conversion here, so any string or null is accepted.
     */
    String is_exp;

    /**
     * Category and property type identifiers are strings, not numbers, so leading zeros or
     * non-numeric values survive untouched.
     */
    String cert_cate_id;
    String cert_property_type;


    /**
     * Package-private, like every field, so classes in the same package can read or write them
     * without the accessors below.
     */
    String offical_letter;
    String city_id;
    String industry_id;
    String company;
    String credit_code_number;
    String legal_person_name;
    /**
     * Date kept as unparsed text, and no format is enforced here.
     */
    String valid_date;
    String legal_person_phone;
    String trademark;
    String cert_name;
    String cert_info;
    /**
     * The op_ fields form their own group beside the legal person fields, and nothing here
     * requires either group to be filled.
     */
    String op_name;
    String op_phone;
    String op_cardno;
    /**
     * The three card fields and the business license field are plain strings too, and what they
     * hold is set entirely by the caller.
     */
    String op_card_front;
    String op_card_back;
    String op_card_hold;
    String business_license_img;


    /**
     * Each accessor pair reads or replaces one field directly, with no copying, trimming or null
     * checks, so a setter overwrites whatever was stored before.
     */
    public String getIs_exp() {
        return is_exp;
    }

    public void setIs_exp(String is_exp) {
        this.is_exp = is_exp;
    }

    public String getCert_cate_id() {
        return cert_cate_id;
    }

    public void setCert_cate_id(String cert_cate_id) {
        this.cert_cate_id = cert_cate_id;
    }

    public String getCert_property_type() {
        return cert_property_type;
    }

    public void setCert_property_type(String cert_property_type) {
        this.cert_property_type = cert_property_type;
    }

    public String getOffical_letter() {
        return offical_letter;
    }

    public void setOffical_letter(String offical_letter) {
        this.offical_letter = offical_letter;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCredit_code_number() {
        return credit_code_number;
    }

    public void setCredit_code_number(String credit_code_number) {
        this.credit_code_number = credit_code_number;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getLegal_person_phone() {
        return legal_person_phone;
    }

    public void setLegal_person_phone(String legal_person_phone) {
        this.legal_person_phone = legal_person_phone;
    }

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public String getCert_name() {
        return cert_name;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public String getCert_info() {
        return cert_info;
    }

    public void setCert_info(String cert_info) {
        this.cert_info = cert_info;
    }

    public String getOp_name() {
        return op_name;
    }

    public void setOp_name(String op_name) {
        this.op_name = op_name;
    }

    public String getOp_phone() {
        return op_phone;
    }

    public void setOp_phone(String op_phone) {
        this.op_phone = op_phone;
    }

    public String getOp_cardno() {
        return op_cardno;
    }

    public void setOp_cardno(String op_cardno) {
        this.op_cardno = op_cardno;
    }

    public String getOp_card_front() {
        return op_card_front;
    }

    public void setOp_card_front(String op_card_front) {
        this.op_card_front = op_card_front;
    }

    public String getOp_card_back() {
        return op_card_back;
    }

    public void setOp_card_back(String op_card_back) {
        this.op_card_back = op_card_back;
    }

    public String getOp_card_hold() {
        return op_card_hold;
    }

    public void setOp_card_hold(String op_card_hold) {
        this.op_card_hold = op_card_hold;
    }

    public String getBusiness_license_img() {
        return business_license_img;
    }

    public void setBusiness_license_img(String business_license_img) {
        this.business_license_img = business_license_img;
    }
}
