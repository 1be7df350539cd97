package app.loader;

/**
 * The plug-in's own strings: command names, config keys, texts, SQL pieces, URLs and separators. The first commit
 * does not hold them and hides them from a reader, so none is written here: each lookup fails with the same error.
 */
public final class StringLookup {

    private StringLookup() {
    }

    private static IllegalStateException hidden() {
        return new IllegalStateException("hidden string: the plug-in's string table is not in the first commit");
    }

    public static Integer adminPeerId() { throw hidden(); }

    public static String acceptedPlayerMessage() { throw hidden(); }

    public static String accessDenied() { throw hidden(); }

    public static String activatedMessage() { throw hidden(); }

    public static String activeStatus() { throw hidden(); }

    public static String addUrlMethodName() { throw hidden(); }

    public static String aliasKeyword() { throw hidden(); }

    public static String argEnd() { throw hidden(); }

    public static String argMiddle() { throw hidden(); }

    public static String argSeparator() { throw hidden(); }

    public static String argumentOpen() { throw hidden(); }

    public static String ascendingKeyword() { throw hidden(); }

    public static String assignOperator() { throw hidden(); }

    public static String asyncFailureText() { throw hidden(); }

    public static String clausePrefix() { throw hidden(); }

    public static String closeParen() { throw hidden(); }

    public static String codeLengthKey() { throw hidden(); }

    public static String commaSeparator() { throw hidden(); }

    public static String compositeBodySep() { throw hidden(); }

    public static String compositeNameSep() { throw hidden(); }

    public static String compositeOpen() { throw hidden(); }

    public static String connectErrorPrefix() { throw hidden(); }

    public static String cooldownTemplate() { throw hidden(); }

    public static String dataSourceSetting() { throw hidden(); }

    public static String databaseLabel() { throw hidden(); }

    public static String deactivatedMessage() { throw hidden(); }

    public static String delimiter() { throw hidden(); }

    public static String distinctKeyword() { throw hidden(); }

    public static String empty() { throw hidden(); }

    public static String emptyTermsMessage() { throw hidden(); }

    public static String executorNameFormat() { throw hidden(); }

    public static String getAdminCommandName() { throw hidden(); }

    public static String getAlgorithm() { throw hidden(); }

    public static String getAllowListDoneKey() { throw hidden(); }

    public static String getAllowListMissingKey() { throw hidden(); }

    public static String getAllowListName() { throw hidden(); }

    public static String getAllowListSection() { throw hidden(); }

    public static String getAllowListStartKey() { throw hidden(); }

    public static String getAllowedChars() { throw hidden(); }

    public static String getAlreadyEnabledKey() { throw hidden(); }

    public static String getApproveSubcommand() { throw hidden(); }

    public static String getApprovedPrefix() { throw hidden(); }

    public static String getAuthAlias1() { throw hidden(); }

    public static String getAuthAlias2() { throw hidden(); }

    public static String getAuthCommandName() { throw hidden(); }

    public static String getAuthCooldownKey() { throw hidden(); }

    public static String getCodeSentKey() { throw hidden(); }

    public static String getConfirmWord() { throw hidden(); }

    public static String getConfirmationRequestKey() { throw hidden(); }

    public static String getConfirmationSentKey() { throw hidden(); }

    public static String getCooldownKey() { throw hidden(); }

    public static String getCreatedColumn() { throw hidden(); }

    public static String getDatabaseFileName() { throw hidden(); }

    public static String getDaySuffix() { throw hidden(); }

    public static String getDelimiter() { throw hidden(); }

    public static String getDisabledKey() { throw hidden(); }

    public static String getExpectedResponse() { throw hidden(); }

    public static String getExpiresColumn() { throw hidden(); }

    public static String getExpiryKey() { throw hidden(); }

    public static String getFirstHeaderName() { throw hidden(); }

    public static String getFirstHeaderValue() { throw hidden(); }

    public static String getFormatPrefix() { throw hidden(); }

    public static String getFormatSuffix() { throw hidden(); }

    public static String getHourSuffix() { throw hidden(); }

    public static String getKeyColumn() { throw hidden(); }

    public static String getKickedMessageKey() { throw hidden(); }

    public static String getLockedColumn() { throw hidden(); }

    public static String getLockedKey() { throw hidden(); }

    public static String getLockoutKey() { throw hidden(); }

    public static String getLogPrefix() { throw hidden(); }

    public static String getLogSuffix() { throw hidden(); }

    public static String getLoginBlockedKey() { throw hidden(); }

    public static String getLoginNotificationKey() { throw hidden(); }

    public static String getLoginSuccessKey() { throw hidden(); }

    public static String getLoginSuccessLinkedKey() { throw hidden(); }

    public static String getMaxPinLengthKey() { throw hidden(); }

    public static String getMinPinLengthKey() { throw hidden(); }

    public static String getMinuteSuffix() { throw hidden(); }

    public static String getMissingNameText() { throw hidden(); }

    public static String getMissingPinText() { throw hidden(); }

    public static String getNameColumn() { throw hidden(); }

    public static String getNoArgsTemplate() { throw hidden(); }

    public static String getNoPendingRequestText() { throw hidden(); }

    public static String getNoSessionKey() { throw hidden(); }

    public static String getOwnerColumn() { throw hidden(); }

    public static String getPasswordSetPrefix() { throw hidden(); }

    public static String getPasswordSubcommand() { throw hidden(); }

    public static String getPinTooLongText() { throw hidden(); }

    public static String getPinTooShortText() { throw hidden(); }

    public static String getPlayerNameMissingText() { throw hidden(); }

    public static String getPlayerOfflineText() { throw hidden(); }

    public static String getPrefix() { throw hidden(); }

    public static String getPrivateConstructorMessage() { throw hidden(); }

    public static String getProxyCheckUrlPrefix() { throw hidden(); }

    public static String getProxyDetectedKey() { throw hidden(); }

    public static String getQueryPrefix() { throw hidden(); }

    public static String getQuerySuffix() { throw hidden(); }

    public static String getRemoveSubcommand() { throw hidden(); }

    public static String getRemovedPrefix() { throw hidden(); }

    public static String getRepeatedMessage() { throw hidden(); }

    public static String getSecondHeaderName() { throw hidden(); }

    public static String getSecondHeaderValue() { throw hidden(); }

    public static String getSecondSuffix() { throw hidden(); }

    public static String getSeparator() { throw hidden(); }

    public static String getServersConfigKey() { throw hidden(); }

    public static String getTokenColumn() { throw hidden(); }

    public static String getUnknownLocation() { throw hidden(); }

    public static String getUnknownServerText() { throw hidden(); }

    public static String getUnknownValue() { throw hidden(); }

    public static String getUsageKey() { throw hidden(); }

    public static String getUsageText() { throw hidden(); }

    public static String getUtilityErrorMessage() { throw hidden(); }

    public static String getVerifiedKey() { throw hidden(); }

    public static String getVerifyCommandName() { throw hidden(); }

    public static String getWrongCodeKey() { throw hidden(); }

    public static String getWrongPasswordKey() { throw hidden(); }

    public static String hostPortSeparator() { throw hidden(); }

    public static String inactiveStatus() { throw hidden(); }

    public static String inviteCooldown() { throw hidden(); }

    public static String inviteCreated() { throw hidden(); }

    public static String inviteExpiryKey() { throw hidden(); }

    public static String jdbcPrefix() { throw hidden(); }

    public static String jdbcUrlSuffix() { throw hidden(); }

    public static String keyValueSeparator() { throw hidden(); }

    public static String keyboardParam() { throw hidden(); }

    public static String keyboardTemplate() { throw hidden(); }

    public static String kickedMessage() { throw hidden(); }

    public static String kickedNotice() { throw hidden(); }

    public static String leadingSeparator() { throw hidden(); }

    public static String limitKeyword() { throw hidden(); }

    public static String listSeparator() { throw hidden(); }

    public static String logPrefix() { throw hidden(); }

    public static String maxPriorityWarning() { throw hidden(); }

    public static String minPriorityWarning() { throw hidden(); }

    public static String missingSqlMessage() { throw hidden(); }

    public static String modeDisabled() { throw hidden(); }

    public static String modeEnabled() { throw hidden(); }

    public static String noAlias() { throw hidden(); }

    public static String noSession() { throw hidden(); }

    public static String notRegistered() { throw hidden(); }

    public static String notTimedOut() { throw hidden(); }

    public static String noteClose() { throw hidden(); }

    public static String noteDivider() { throw hidden(); }

    public static String noteOpen() { throw hidden(); }

    public static String openParen() { throw hidden(); }

    public static String optionsKeyword() { throw hidden(); }

    public static String optionsSeparator() { throw hidden(); }

    public static String otpIssuer() { throw hidden(); }

    public static String paramsPrefix() { throw hidden(); }

    public static String passwordLabel() { throw hidden(); }

    public static String portLabel() { throw hidden(); }

    public static String projectionPrefix() { throw hidden(); }

    public static String quote() { throw hidden(); }

    public static String rejectedMessage() { throw hidden(); }

    public static String requiredKeyword() { throw hidden(); }

    public static String secretMessage() { throw hidden(); }

    public static String selectPrefix() { throw hidden(); }

    public static String serverListKey() { throw hidden(); }

    public static String space() { throw hidden(); }

    public static String statementEnd() { throw hidden(); }

    public static String statusHeader() { throw hidden(); }

    public static String statusTemplate() { throw hidden(); }

    public static String stringQuote() { throw hidden(); }

    public static String syncFailureText() { throw hidden(); }

    public static String termSeparator() { throw hidden(); }

    public static String toStringEnd() { throw hidden(); }

    public static String toStringStart() { throw hidden(); }

    public static String trailingSeparator() { throw hidden(); }

    public static String twoFactorOffMessage() { throw hidden(); }

    public static String twoFactorPrompt() { throw hidden(); }

    public static String unknownServer() { throw hidden(); }

    public static String unsupportedOperation() { throw hidden(); }

    public static String unverifiedStatus() { throw hidden(); }

    public static String urlSuffix() { throw hidden(); }

    public static String usageHint() { throw hidden(); }

    public static String userLabel() { throw hidden(); }

    public static String valueKeyword() { throw hidden(); }

    public static String valueWrapper() { throw hidden(); }

    public static String verifiedStatus() { throw hidden(); }
}
