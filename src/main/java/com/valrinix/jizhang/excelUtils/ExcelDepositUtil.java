package com.valrinix.jizhang.excelUtils;

import android.content.Context;
import java.util.List;

// SKELETON: to be replaced
public class ExcelDepositUtil {
    public static void initExcel(String a, String b, String c, String[] d) {
    }

    public static <T> void writeObjListToExcel(List<T> l, String p, Context c, int t) {
    }
}
