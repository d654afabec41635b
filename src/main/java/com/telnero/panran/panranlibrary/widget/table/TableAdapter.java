package com.telnero.panran.panranlibrary.widget.table;

/**
 * 说明：表格的适配器接口
 */

public interface TableAdapter {
    /**
     * 根据列获取该列的内容
     * @param column 第几列
     * @return  该列的内容
     */
    String[] getColumnContent(int column);

    /**
     * 获取列数
     * @return 返回列的数量
     */
    int getColumnCount();
}
