package com.telnonor.common.network

private const val TAG = "RetrofitManager"
