/*
 * Has no fields; only its type is passed to getUpdateCodeSuccess.
 */
package com.valrinix.jizhang.home.bean;

public class HomeUpdateVersionBean {
}
