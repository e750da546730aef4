package com.telnonor.common.base

private const val TAG = "BaseFragment"
