/*
 * Maps a numeric file type, and optionally a file extension, to drawable resource ids used as
 * placeholder icons. getDefaultHolder runs the BaseDataUtil type checks in a fixed order.
 * getSmallDefaultHolder tries the extension first and otherwise falls back to the same order of
 * checks with smaller icons.
 */
package com.talretix.preparationtools.utils;

import com.talretix.preparationtools.R;

public class TypeHelper {
	
	/** 大图标 */
	public static int getDefaultHolder(int fileType) {
		// Returned when no check accepts fileType. In the else-if chain only the first accepting
		// check sets the icon.
		int holder = R.drawable.default_avatar;
		if (BaseDataUtil.isShiTi(fileType)) {
			holder = R.drawable.icon_shiti;
		} else if (BaseDataUtil.isShiJuan(fileType)) {
			holder = R.drawable.icon_shijuan;
		} else if (BaseDataUtil.isShiPin(fileType)) {
			holder = R.drawable.icon_shiping;
		} else if (BaseDataUtil.isXueXiDan(fileType)) {
			holder = R.drawable.icon_xuexidang;
		} else if (BaseDataUtil.isKeJian(fileType)) {
			holder = R.drawable.icon_kejian;
		} else if (BaseDataUtil.isJiaoAn(fileType)) {
			holder = R.drawable.icon_jiaoan;
		}
		return holder;
	}

	/** 根据文档类型或资源类型返回小图标 */
	public static int getSmallDefaultHolder(int fileType, String externsion) {
		int holder = R.drawable.default_avatar;
		// A null extension skips every test, so the result stays default_avatar even when fileType
		// would match.
		if (externsion != null) {
			String dottedExtension = externsion;
			// Both "pdf" and ".pdf" become ".pdf" before the comparisons below, but
			// IntentHelper.isAudio still gets the raw argument.
			if (!externsion.startsWith(".")) {
				dottedExtension = "." + externsion;
			}
			/** 文档类型处理 */
			if (IntentHelper.isAudio(externsion)) {
				holder = R.drawable.icon_music_;
			} else if (".pdf".equalsIgnoreCase(dottedExtension)) {
				holder = R.drawable.icon_pdf_;
			} else if (".doc".equalsIgnoreCase(dottedExtension) || ".docx".equalsIgnoreCase(dottedExtension)) {
				holder = R.drawable.icon_word_;
			} else if (".zip".equalsIgnoreCase(dottedExtension) || ".rar".equalsIgnoreCase(dottedExtension)) {
				holder = R.drawable.icon_html;
			} else {
				/** 非文档类型处理 */
				if (BaseDataUtil.isShiTi(fileType)) {
					holder = R.drawable.icon_shiti_small;
				} else if (BaseDataUtil.isShiJuan(fileType)) {
					holder = R.drawable.icon_shijuan_small;
				} else if (BaseDataUtil.isShiPin(fileType)) {
					holder = R.drawable.icon_shipin_small;
				} else if (BaseDataUtil.isXueXiDan(fileType)) {
					holder = R.drawable.icon_xuexidan_small;
				} else if (BaseDataUtil.isKeJian(fileType)) {
					holder = R.drawable.icon_kejian;
				} else if (BaseDataUtil.isJiaoAn(fileType)) {
					holder = R.drawable.icon_jiaoan_small;
				}
			}
		}
		return holder;
	}

}
