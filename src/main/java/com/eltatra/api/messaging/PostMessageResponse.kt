package com.eltatra.api.messaging

class PostMessageResponse
