package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * Collected item; DetailsActivity only declares a field of it, the collection screens use
 * ExpressionBean.
 */
public class CollectionBean implements Serializable {
}
