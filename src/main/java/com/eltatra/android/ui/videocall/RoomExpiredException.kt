package com.eltatra.android.ui.videocall

//Exception that occurs when a call tries connecting to an expired room
class RoomExpiredException : Exception()
