/*
 * Six constants with no fields or methods; ordinal() and values() follow this declaration order.
 */
package com.talretix.preparationtools.enmu_;

public enum FilterType {
	PAIXU, JIAGE, LEIXING, SHAIXUAN, LAIYUAN, BIAOQIAN
}
