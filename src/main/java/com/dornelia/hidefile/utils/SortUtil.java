/*
 * Orders vault file lists by the option saved under PreferencesHelper.KEY_SORT. It also orders raw
 * files by time and folders by their stored position. Each option number from 0 to 7 is the index
 * of its label in listSort(). The FileVault and Folder sorters sort the given list in place with
 * Collections.sort, reverse it for descending, and return that same list object.
 */
package com.dornelia.hidefile.utils;

import com.dornelia.hidefile.model.FileVault;
import com.dornelia.hidefile.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortUtil {
    public final static String TIME_ASC_NAME = "Time\u2191";
    public final static String TIME_DESC_NAME = "Time\u2193";
    public final static String NAME_ASC_NAME = "Name\u2191";
    public final static String NAME_DESC_NAME = "Name\u2193";
    public final static String SIZE_ASC_NAME = "Size\u2191";
    public final static String SIZE_DESC_NAME = "Size\u2193";
    public final static String TYPE_ASC_NAME = "Type\u2191";
    public final static String TYPE_DESC_NAME = "Type\u2193";

    /**
     * These values match the label positions in listSort(), so reordering either one breaks the
     * pairing.
     */
    public final static int TIME_ASC = 0;
    public final static int TIME_DESC = 1;
    public final static int NAME_ASC = 2;
    public final static int NAME_DESC = 3;
    public final static int SIZE_ASC = 4;
    public final static int SIZE_DESC = 5;
    public final static int TYPE_ASC = 6;
    public final static int TYPE_DESC = 7;

    public static List<String> listSort() {
        List<String> sortList = new ArrayList<String>();
        sortList.add(TIME_ASC_NAME);
        sortList.add(TIME_DESC_NAME);
        sortList.add(NAME_ASC_NAME);
        sortList.add(NAME_DESC_NAME);
        sortList.add(SIZE_ASC_NAME);
        sortList.add(SIZE_DESC_NAME);
        sortList.add(TYPE_ASC_NAME);
        sortList.add(TYPE_DESC_NAME);
        return sortList;
    }

    public static List<FileVault> sort(List<FileVault> listAll) {
        List<FileVault> list = listAll;
        // With no saved option, the default is TIME_ASC; this requires PreferencesHelper.init to
        // have run.
        int itemSortPosition = PreferencesHelper.getInt(PreferencesHelper.KEY_SORT, TIME_ASC);
        // A value outside 0 to 7 matches no case, and the list is returned in its current order.
        switch (itemSortPosition) {
            case TIME_ASC:
                // listAll is sorted in place, so the caller's list changes as well.
                list = sortTime(listAll, false);
                break;
            case TIME_DESC:
                list = sortTime(listAll, true);
                break;
            case NAME_ASC:
                list = sortName(listAll, false);
                break;
            case NAME_DESC:
                list = sortName(listAll, true);
                break;
            case SIZE_ASC:
                list = sortSize(listAll, false);
                break;
            case SIZE_DESC:
                list = sortSize(listAll, true);
                break;
            case TYPE_ASC:
                list = sortType(listAll, false);
                break;
            case TYPE_DESC:
                list = sortType(listAll, true);
                break;
        }
        return list;
    }

    public static List<FileVault> sortTime(List<FileVault> vaultList, Boolean isDESCENDING) {
        Collections.sort(vaultList, (obj1, obj2) -> {
            return Long.compare(obj1.getLastModified(), obj2.getLastModified());
        });
        // Descending is the ascending order reversed, so tied items end up in the reverse of their
        // earlier order. For example, A(5), B(5), C(1) sorts to C, A, B and reverses to B, A, C.
        if (isDESCENDING) {
            Collections.reverse(vaultList);
        }
        return vaultList;
    }

    public static List<File> sortTimeFile(File[] files, Boolean isDESCENDING) {
        List<File> vaultList = new ArrayList<>();

        // Copying the files into a new list lets Collections.sort and reverse work without
        // touching the caller's array.
        for (File file : files) {
            vaultList.add(file);
        }

        Collections.sort(vaultList, (obj1, obj2) -> {
            return Long.compare(obj1.lastModified(), obj2.lastModified());
        });
        if (isDESCENDING) {
            Collections.reverse(vaultList);
        }
        return vaultList;
    }

    public static List<FileVault> sortName(List<FileVault> vaultList, Boolean isDESCENDING) {
        Collections.sort(vaultList, (obj1, obj2) -> {
            // String.compareTo compares by char code, so capitals come before lowercase: "Zoo"
            // sorts ahead of "apple".
            return obj1.getFileName().compareTo(obj2.getFileName());
        });
        if (isDESCENDING) {
            Collections.reverse(vaultList);
        }
        return vaultList;
    }

    public static List<FileVault> sortSize(List<FileVault> vaultList, Boolean isDESCENDING) {
        Collections.sort(vaultList, (obj1, obj2) -> {
            return Long.compare(obj1.getSize(), obj2.getSize());
        });
        if (isDESCENDING) {
            Collections.reverse(vaultList);
        }
        return vaultList;
    }

    public static List<FileVault> sortType(List<FileVault> vaultList, Boolean isDESCENDING) {
        Collections.sort(vaultList, (obj1, obj2) -> {
            // Files are grouped by their MIME type string, and because the sort is stable, files
            // of one type keep their earlier relative order.
            return obj1.getMimeType().compareTo(obj2.getMimeType());
        });
        if (isDESCENDING) {
            Collections.reverse(vaultList);
        }
        return vaultList;
    }

    public static List<Folder> sortFolder(List<Folder> vaultList) {
        Collections.sort(vaultList, (obj1, obj2) -> {
            // Folders are ordered ascending by stored position only, and this method has no
            // descending option.
            return Long.compare(obj1.getPos(), obj2.getPos());
        });
        return vaultList;
    }
}
