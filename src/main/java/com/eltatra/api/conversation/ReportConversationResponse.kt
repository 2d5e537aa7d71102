package com.eltatra.api.conversation

// Empty response type for reporting a conversation.
class ReportConversationResponse
