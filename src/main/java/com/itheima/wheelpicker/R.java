package com.itheima.wheelpicker;

public final class R {

    public static final class attr {
        public static final int wheel_atmospheric=			0x7f0403da;
        public static final int wheel_curtain=				0x7f0403db;
        public static final int wheel_curtain_color=		0x7f0403dc;
        public static final int wheel_curved=				0x7f0403dd;
        public static final int wheel_cyclic=				0x7f0403de;
        public static final int wheel_data=					0x7f0403df;
        public static final int wheel_indicator=			0x7f0403e0;
        public static final int wheel_indicator_color=		0x7f0403e1;
        public static final int wheel_indicator_size=		0x7f0403e2;
        public static final int wheel_item_align=			0x7f0403e3;
        public static final int wheel_item_space=			0x7f0403e4;
        public static final int wheel_item_text_color=		0x7f0403e5;
        public static final int wheel_item_text_size=		0x7f0403e6;
        public static final int wheel_maximum_width_text=	0x7f0403e7;

        public static final int wheel_maximum_width_text_position=			0x7f0403e8;
        public static final int wheel_same_width=			0x7f0403e9;
        public static final int wheel_selected_item_position= 0x7f0403ea;
        public static final int wheel_selected_item_text_color= 0x7f0403eb;
        public static final int wheel_visible_item_count=     0x7f0403ec;
    }

    public static final class string {
        public static final int Day=0x7f0f0000;
        public static final int Month=0x7f0f0001;
        public static final int Year=0x7f0f0002;
    }

    public static final class layout {
        public static final int view_wheel_date_picker=0x7f0c00df;
    }

    public static final class id {
        public static final int wheel_date_picker_day=0x7f090429;
        public static final int wheel_date_picker_day_tv=0x7f09042a;
        public static final int wheel_date_picker_month=0x7f09042b;
        public static final int wheel_date_picker_month_tv=0x7f09042c;
        public static final int wheel_date_picker_year=0x7f09042d;
        public static final int wheel_date_picker_year_tv=0x7f09042e;
        public static final int left=0x7f090211;
        public static final int right=0x7f09027d;
        public static final int center=0x7f09006b;
    }
    public static final class array {
        public static final int WheelArrayDefault = 0x7f030000;
        public static final int WheelArrayWeek = 0x7f030001;
    }
    public static final class dimen {
        public static final int WheelIndicatorSize =0x7f070000;
        public static final int WheelItemSpace = 	0x7f070001;
        public static final int WheelItemTextSize = 0x7f070002;
        public static final int WheelMargins=		 0x7f070003;
    }
    public static final class styleable {
        public static final int[] WheelPicker =	{
                attr.wheel_atmospheric,
                attr.wheel_curtain,
                attr.wheel_curtain_color,
                attr.wheel_curved,
                attr.wheel_cyclic,
                attr.wheel_data,
                attr.wheel_indicator,
                attr.wheel_indicator_color,
                attr.wheel_indicator_size,
                attr.wheel_item_align,
                attr.wheel_item_space,
                attr.wheel_item_text_color,
                attr.wheel_item_text_size,
                attr.wheel_maximum_width_text,
                attr.wheel_maximum_width_text_position,
                attr.wheel_same_width,
                attr.wheel_selected_item_position,
                attr.wheel_selected_item_text_color,
                attr.wheel_visible_item_count
        };
        public static final int WheelPicker_wheel_atmospheric=			0;
        public static final int WheelPicker_wheel_curtain=				1;
        public static final int WheelPicker_wheel_curtain_color=		2;
        public static final int WheelPicker_wheel_curved=				3;
        public static final int WheelPicker_wheel_cyclic=				4;
        public static final int WheelPicker_wheel_data=					5;
        public static final int WheelPicker_wheel_indicator=			6;
        public static final int WheelPicker_wheel_indicator_color=		7;
        public static final int WheelPicker_wheel_indicator_size=		8;
        public static final int WheelPicker_wheel_item_align=			9;
        public static final int WheelPicker_wheel_item_space=			10;
        public static final int WheelPicker_wheel_item_text_color=		11;
        public static final int WheelPicker_wheel_item_text_size=		12;
        public static final int WheelPicker_wheel_maximum_width_text=	13;
        public static final int WheelPicker_wheel_maximum_width_text_position=			14;
        public static final int WheelPicker_wheel_same_width=			15;
        public static final int WheelPicker_wheel_selected_item_position=				16;
        public static final int WheelPicker_wheel_selected_item_text_color=			17;
        public static final int WheelPicker_wheel_visible_item_count=					18;
    }
}
