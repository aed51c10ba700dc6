/*
 * Empty marker interface that bounds the item type of the base-package rows.
 */
package com.yy.mobile.data.base

interface HomepageData{

}
