/*
 * Writes plan or bill lists to an .xls sheet in two steps. initExcel creates the file with a
 * header row. writeObjListToExcel then reopens it as a writable copy and adds one row per object.
 * Exceptions in either step are only printed, so a failed export shows no success toast and
 * nothing else.
 */
package com.valrinix.jizhang.excelUtils;

import android.content.Context;

import com.base.module.utils.ToastUtil;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 导出存钱计划、账单到 Excel (.xls)
 */
public class ExcelDepositUtil {
    /**
     * 新建表格，第一行写标题
     */
    public static void initExcel(String path, String tableName, String sheetName, String[] title) {
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(new File(path));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int i = 0; i < title.length; i++) {
                sheet.addCell(new Label(i, 0, title[i]));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在已有表格后面每个对象写一行：type 1 存钱计划，否则账单
     */
    public static <T> void writeObjListToExcel(List<T> objList, String path, Context context, int type) {
        try {
            Workbook workbook = Workbook.getWorkbook(new File(path));
            // Writable copy of the read workbook, written back to the same path.
            WritableWorkbook writebook = Workbook.createWorkbook(new File(path), workbook);
            WritableSheet sheet = writebook.getSheet(0);
            for (int j = 0; j < objList.size(); j++) {
                // Type 1 casts each element to PlanSaveMoneyListInfo and any other type to
                // BillListInfo. A list of the other class fails the cast and ends in the catch.
                String[] row = type == 1 ? planRow((PlanSaveMoneyListInfo) objList.get(j)) : billRow((BillListInfo) objList.get(j));
                for (int i = 0; i < row.length; i++) {
                    // List element j goes to sheet row j+1, below the title row.
                    sheet.addCell(new Label(i, j + 1, row[i]));
                }
            }
            writebook.write();
            writebook.close();
            workbook.close();
            ToastUtil.shortShow(context, "导出成功：" + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String[] planRow(PlanSaveMoneyListInfo info) {
        int type = info.getType();
        // Types 1 to 4 map to Constants.title names, so type 2 gives title[1]. A type of 0 or 7 is
        // written as the number itself.
        String typeName = type >= 1 && type <= Constants.title.length ? Constants.title[type - 1] : String.valueOf(type);
        return new String[]{info.getStartDate(), info.getEndDate(), info.getName(), typeName, String.valueOf(info.getDays()),
                String.valueOf(info.getDepositAmount()), String.valueOf(info.getTargetAmount())};
    }

    private static String[] billRow(BillListInfo info) {
        // costStats 1 is written as income, and any other value as expense.
        return new String[]{info.getCreateTime(), info.getCostStats() == 1 ? "收入" : "支出", info.getImgTag(),
                String.valueOf(info.getAmount()), String.valueOf(info.getAccountBookType())};
    }
}
