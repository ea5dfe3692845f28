package com.solbetor.hcssmobile.forms.detail

/**
 * Written for app.di.AppComponent's inject(AppDaoHolder) overload, whose body fills no field.
 * RankComparator and RankComparatorAlt (costCodeDao) and ItemComparator (SortEntry) name it too;
 * nothing creates those comparators.
 */
class AppDaoHolder
