package com.valrinix.jizhang.home.present;

/**
 * 首页 tab 的 P 层（当前没有请求）
 */
public class MainTabPresenter {
}
