package app.session; public enum SessionState { ACTIVE, MESSAGE_CODE, GOOGLE_AUTH }
