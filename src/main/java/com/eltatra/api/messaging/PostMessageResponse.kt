package com.eltatra.api.messaging

internal class PostMessageResponse
