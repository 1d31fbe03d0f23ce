/*
 * Reads every phone row from the contacts provider and normalises its number, skipping blank and
 * already-seen numbers. Each kept row becomes a ContactInfo with the name and its uppercase pinyin
 * from the shared CharacterParser.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.talretix.preparationtools.entity.ContactInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 读取手机通讯录
 */
public class ContactUtil {

    private final Context context;

    public ContactUtil(Context context) {
        this.context = context;
    }

    /**
     * 通讯录中的每个电话号码一条(同一号码只取一次): 名字、号码(去掉空格、"-" 和 +86/0086 前缀)
     * 和名字的大写拼音(如 "张三" 得 "ZHANGSAN"; 名字为空时用号码)。没有读通讯录的权限时抛出
     * SecurityException; 读不到时返回空表。
     */
    public List<ContactInfo> getContacts() {
        List<ContactInfo> contacts = new ArrayList<ContactInfo>();
        // Only two columns are projected, so index 0 is the display name and index 1 is the number
        // in the loop below.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return contacts;
        }
        Set<String> seen = new HashSet<String>();
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = normalize(cursor.getString(1));
                // Duplicates are found after normalising, so "+86 138-0000-0000" and "13800000000"
                // count as one number and the first row's name wins.
                if (phone.length() == 0 || !seen.add(phone)) {
                    continue;
                }
                if (name == null || name.trim().length() == 0) {
                    name = phone;
                }
                // Pinyin is taken from the trimmed name, while the stored display name keeps its
                // original spacing.
                String pinyin = CharacterParser.getInstance().getSelling(name.trim()).toUpperCase(Locale.US);
                ContactInfo info = new ContactInfo();
                info.setDisPlayName(name);
                info.setPhone(phone);
                info.setPinyin(pinyin.length() == 0 ? "#" : pinyin);
                contacts.add(info);
            }
        } finally {
            // The cursor is closed even if pinyin conversion throws partway through.
            cursor.close();
        }
        return contacts;
    }

    private static String normalize(String number) {
        if (number == null) {
            return "";
        }
        // Removes whitespace, hyphens and parentheses before checking the country prefix, so "+86
        // (10) 1234" becomes "101234".
        String n = number.replaceAll("[\\s\\-()]", "");
        if (n.startsWith("+86")) {
            n = n.substring(3);
        } else if (n.startsWith("0086")) {
            n = n.substring(4);
        }
        return n;
    }
}
