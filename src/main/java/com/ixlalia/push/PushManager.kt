package com.ixlalia.push

const val PLATFORM_KEY = "android"
