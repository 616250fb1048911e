/*
 * Looks up entries in a list of id/name models by id or by position, with each method returning
 * its own fallback when nothing matches.
 */
package com.dorrinia.bigmachinetv.utils;

import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;

import java.util.List;

public class KeyValueListUtil {

    private KeyValueListUtil() {
    }

    /**
     * Scans in order and returns the name of the first non-null entry with the id. Returns an
     * empty string if no entry matches or the list is null.
     */
    public static String findTextById(final int id,
                                      List<ParameterKeyValueModel> pModelList) {
        if (pModelList != null) {
            for (ParameterKeyValueModel parameterKeyValueModel : pModelList) {
                if (parameterKeyValueModel != null && parameterKeyValueModel.getId() == id) {
                    return parameterKeyValueModel.getName();
                }
            }
        }
        return "";
    }

    public static String findTextByPosition(final int position,
                                            List<ParameterKeyValueModel> pModelList){
        // Unlike findTextById, this returns null for a null list, an index at or past the end, or
        // a null entry; findIdByPosition returns 0 in the same cases.
        if (pModelList != null && pModelList.size() > position && pModelList.get(position) != null){
            return pModelList.get(position).getName();
        }
        return null;
    }
    
    public static int findIdByPosition(final int position,
                                            final List<ParameterKeyValueModel> pModelList){
        if (pModelList != null && pModelList.size() > position && pModelList.get(position) != null){
            return pModelList.get(position).getId();
        }
        return 0;
    }
    
    /**
     * Returns the first matching index, or -1 if none matches; for ids [5, 7, 7] and Id 7 the
     * result is 1.
     */
    public static int getPositionById(int Id, List<ParameterKeyValueModel> pModels) {
        if (pModels != null && !pModels.isEmpty()) {
            for (int pos = 0; pos < pModels.size(); pos++) {
                if (pModels.get(pos).getId() == Id) {
                    return pos;
                }
            }
        }
        return -1;
    }
}
