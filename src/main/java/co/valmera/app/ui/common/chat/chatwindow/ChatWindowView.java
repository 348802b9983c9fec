/*
 * Declares, on top of MvpPresenter, the operations the chat window relies on. These cover adding
 * and removing messages, conversation and participant state, message and unread counts,
 * attachments and replies, mentions, abuse reports and display helpers for names, times,
 * thumbnails and MIME types. Conversations and messages are identified by string ids.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.chatV2.ParentMessageDetails;
import co.valmera.app.data.model.chatV2.ReportAbusiveChat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import m8.MvpPresenter;
import m8.MvpView;

import wb.ResultListener;

public interface ChatWindowView<V extends MvpView> extends MvpPresenter<V> {

    void addMessage(MessageV2 message);

    void removeMessage(String messageId);

    void addParticipants(String conversationId, List<String> participants);

    /**
     * Takes both the new message count and the last message id for the conversation.
     */
    void updateMessageCount(String conversationId, int messageCount, int lastMessageID);

    boolean isPinned(MessageV2 message);

    String getMessageSenderName(MessageV2 message);

    void scrollToPosition(int position);

    /**
     * The status is given as an int, matching the status values that MessageV2 stores.
     */
    void notifyMessageStatus(int messageStatus, String conversationId, String messageId);

    int getPageCount();

    boolean isLoading();

    void updateUnreadCount(String conversationId, int unreadCount);

    void setParticipant(DbParticipant participant);

    void setConversation(Conversation conversation);

    Conversation getConversation();

    String getMessageDraft(String conversationId);

    void setSearchQuery(String name);

    int getUnreadCount();

    void setMessages(ArrayList<DbMessage> dbMessageList);

    boolean isMessageEditable(MessageV2 message);

    void openFile(String url);

    void showToast(String message);

    String getAttachmentName(String attachmentUrl);

    void reportAbuse(ReportAbusiveChat report);

    String getMimeType(String url);

    void showMentionList(boolean showAllOption, String conversationId, String searchQuery, String messageType);

    /**
     * uploadResult tells whether the attachment upload for the given conversation and message
     * succeeded.
     */
    void onUploadResult(boolean uploadResult, String conversationId, String messageId);

    void setAvatar(String imageUrl, ResultListener targetObject);

    void updateParticipant(String participantId, String presentUserId);

    /**
     * The caller states whether the file's path is local, and passes details of the parent message
     * alongside the type and id.
     */
    void sendAttachment(File file, int messageType, String messageId, boolean isAttachmentPathLocal, ParentMessageDetails parentMessageDetails);

    void clearChat();

    /**
     * attachmentId and messageType travel with the reply text and the message being replied to.
     */
    void sendReply(String participantId, String message, MessageV2 replyMessageV2, int messageType, int attachmentId);

    boolean isPremiumUser();

    boolean isReplyMode();

    String getThumbnailUrl(String fileUrl);

    String getDisplayName(String name);

    String getFormattedTime(String date);

    DbParticipant getCurrentParticipant();

    String getCurrentUserId();

    String getUserName(String mentionedUserId);
}
