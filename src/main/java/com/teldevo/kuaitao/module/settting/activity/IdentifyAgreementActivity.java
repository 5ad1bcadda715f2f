/*
 * Declares an empty public class with no members.
 */
package com.teldevo.kuaitao.module.settting.activity;

public class IdentifyAgreementActivity {
}
