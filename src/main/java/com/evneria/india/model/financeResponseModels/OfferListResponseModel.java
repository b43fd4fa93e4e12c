/*
 * Lists the bank offers returned for one id, together with the tenure, loan amount and down
 * payment strings and the user_defined flag, all on top of BaseResponse.
 */
package com.evneria.india.model.financeResponseModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferListResponseModel extends BaseResponse {

    public String id;

    @SerializedName("tenure")
    public String tenure;

    @SerializedName("loan_amount")
    public String loanAmount;

    @SerializedName("down_payment")
    public String downPayment;

    @SerializedName("user_defined")
    public boolean userDefined;

    @SerializedName("banks")
    public List<BankOfferModel> bankOffers;

    /**
     * Starts bankOffers empty, so a reply without a banks key yields no offers instead of null.
     */
    public OfferListResponseModel() {
        bankOffers = new ArrayList<>();
    }

}
