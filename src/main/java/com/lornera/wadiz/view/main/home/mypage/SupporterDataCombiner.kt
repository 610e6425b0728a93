/*
 * Merges six response objects into one supporter result by filling the second, a
 * ResponseMyWadizSupporterDTO, with the order count, membership info and two product lists taken
 * from the third to sixth.
 */
package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMembershipDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyOrderDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import com.lornera.wadiz.network.dto.mypage.ResponseProductList

class SupporterDataCombiner<in T1, in T2, in T3, in T4, in T5, in T6, out R> {

    fun combine(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6,
    ): R {
        // Each argument is cast at run time, so a wrong type in any position throws
        // ClassCastException, and t1 is checked this way too.
        t1 as ResponseLogIn
        return (t2 as ResponseMyWadizSupporterDTO).apply {
            orderCount = (t3 as ResponseMyWadizMyOrderDTO).data.qty
            membershipInfo = (t4 as ResponseMyWadizMembershipDTO).info
            makerFollowList = (t5 as ResponseProductList).data
            repeatedPurchaseList = (t6 as ResponseProductList).data
        } as R
    }
}
