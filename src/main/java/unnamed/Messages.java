/*
 * Static bilingual text tables for dialogs, menus and SMS status notices. Each array holds the
 * Vietnamese text at index 0 and the English text at index 1, so one index selects a language
 * across every table; the SMS handler reads index 0 throughout. The arrays are final, but their
 * elements and the two non-array fields can still be changed.
 */
package unnamed;

public final class Messages {
   /**
    * Starts at 0 and is not final; the SMS handler indexes the tables with a literal 0 instead of
    * this field.
    */
   public static int currentIndex = 0;
   
   /**
    * Vietnamese only and not an array; it warns that dropping 56 gifts on target wins the game.
    */
   public static String warningText = "Chú ý. Nếu thả trúng 56 món quà, bạn sẽ là người chiến thắng";
   // Audio prompt text
   
   public static final String[] audioPrompt = {
           "Bạn muốn bật âm thanh không ??",
           "Do you want to start audio ??"
   };
   // Menu labels
   
   public static final String[] selectLabel = {
           "Chọn", 
           "Select"
   };
   
   public static final String[] exitLabel = {
           "Thoát",
           "Exit"
   };
   
   /**
    * Both language entries are the same text.
    */
   public static final String[] okLabel = { 
           "OK",
           "OK"
   };
   
   public static final String[] noLabel = {
           "Không",
           "No"
   };
   // Error notices
   
   public static final String[] noticeTitle = {
           "Chú ý", 
           "Notice"
   };
   
   public static final String[] quitPrompt = { 
           "Bạn có muốn thoát khỏi trò chơi?", 
           "Do you want to quit?"
   };

   /**
    * The two entries differ in detail: the Vietnamese one also mentions network overload.
    */
   public static final String[] networkErrorText = { 
           "Mạng di động đang có vấn đề hoặc quá tải, vui lòng thử lại sau", 
           "There'r some problem when transfering SMS, please try again later!"
   };

   public static final String[] errorTitle = { 
           "Có lỗi", 
           "Error"
   };

   /**
    * Shown by the SMS handler when a message with the game keyword fails to parse.
    */
   public static final String[] invalidSmsText = { 
           "Tin sai cú pháp", 
           "SMS data is invalid"
   };

   public static final String[] sendingSmsText = {
           "Đang gửi tin nhắn SMS", 
           "Sending SMS"
   };

   public static final String[] sentSuccessText = {
           "Đã gửi tin thành công, đang chờ phản hồi từ hệ thống để bắt đầu chơi", 
           "Sent SMS success, now waiting for reply form server"
   };

   public static final String[] confirmSuccessText = {
           "Đã gửi tin cập nhật kết quả thành công, sẽ có tin nhắn từ hệ thống gửi về cho bạn", 
           "Confirm the result success, you will receive some SMS form server"
   };

   public static final String[] sendFailedText = {
           "Không thể gửi tin SMS", 
           "Can not send SMS"
   };

   // Load Level Action
   public static final String[] gameStartedText = {
           "Màn chơi được khởi động từ hệ thống, nếu bạn chiến thắng, phần thưởng của bạn sẽ là",
           "A game has started by server with reward:"
   };

   /**
    * Accept label for the dialog whose text is gameStartedText, a space and the level title.
    */
   public static final String[] startLabel = {
           "Bắt đầu", 
           "Start"
   };

   // Title menu
   public static final String[] challengeLabel = {
           "Thử thách", 
           "Challenge"
   };

   public static final String[] trainingLabel = {
           "Luyện tập",
           "Training"
   };

   public static final String[] chatLabel = {
           "Chat Ola", 
           "Ola Chat"
   };

   public static final String[] moreGamesLabel = {
           "Game khác", 
           "More Games"
   };

   // Chat Ola screen

   public static final String[] messengerLabel = { "Chat Ola", "Ola Messenger" };

   public static final String[] chatDescription = {
           "Chat trên điện thoại di động với chi phí cực thấp, kết nối Yahoo, chia sẻ hình ảnh trực tiếp, từ điển trực tuyến...",
           "Chat on mobile and PC with instant messages, instant pictures, instant dictionary..." };

   public static final String[] downloadLabel = { "Tải về", "Download" };

   /**
    * Index 0 reads as Back rather than Cancel.
    */
   public static final String[] cancelLabel = { "Trở lại", "Cancel" };

}
