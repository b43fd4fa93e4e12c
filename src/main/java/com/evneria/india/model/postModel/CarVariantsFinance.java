package com.evneria.india.model.postModel;

/**
 * It is the model of Car Varrient Finance
 */
public class CarVariantsFinance extends BaseDetails{

}
