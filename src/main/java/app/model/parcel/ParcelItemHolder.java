/*
 * Fixes BaseHolder's type parameter to ParcelItem and adds no members.
 */
package app.model.parcel;

import app.common.BaseHolder;

public class ParcelItemHolder extends BaseHolder<ParcelItem> {

}
