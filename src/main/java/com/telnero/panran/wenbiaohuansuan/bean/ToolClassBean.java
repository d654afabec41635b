/*
 * Groups tools under a named category: a ToolClassBean holds a name and a list of ToolBean
 * entries, and each ToolBean pairs an int icon, a display name and a Class to open. No field is
 * initialized, so getToolList returns null until setToolList is called, and the list is stored and
 * returned by reference.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

import java.util.List;

public class ToolClassBean {
    private String name;// 类型
    private List<ToolBean> toolList;// 工具


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ToolBean> getToolList() {
        return toolList;
    }

    public void setToolList(List<ToolBean> toolList) {
        this.toolList = toolList;
    }

    /**
     * Static nested, so entries can be built without an outer instance. targetCls is a raw Class,
     * so any class can be stored in it.
     */
    public static class ToolBean {
        private int icon;// 图标
        private String name;// 名字
        private Class targetCls;// 工具


        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Class getTargetCls() {
            return targetCls;
        }

        public void setTargetCls(Class targetCls) {
            this.targetCls = targetCls;
        }
    }
}
