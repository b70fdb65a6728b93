/*
 * Has no fields; only its type reaches getAccountStaSuccess.
 */
package com.valrinix.jizhang.home.bean.book;

public class AccountStaBean {
}
