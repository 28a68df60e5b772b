/*
 * Gives CenterDetailsFragment the block/unblock layout, request and bean; the base lists the
 * status fields, and a list field of the bean, if any, appears as a bold label with its items
 * indented below.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDBlockUnblockStatus;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's block/unblock status and its history. */
public class CenterStatusFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_block_unblock_status;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDBlockUnblockStatus(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Other ApiTypes get null and are skipped.
        if (apiType == ApiType.ITGK_CD_BLOCK_UNBLOCK_STATUS) {
            return ITGKCDBlockUnblockStatus.class;
        }
        return null;
    }
}
