/*
 * Retrofit declaration of the feed's comment endpoints. Each method suspends and returns its
 * answer wrapped in Result, the form that ApiService's call adapter builds. The two list calls
 * page by page and limit. The write calls send a CommentBody as JSON or act on a comment id in the
 * path.
 */
package remote

import app.comments.CommentBody
import com.evritro.app.feature_comment.data.remote.model.AddCommentResponse
import com.evritro.app.feature_comment.data.remote.model.CommentListItemResponse
import com.evritro.app.feature_comment.data.remote.model.DeleteCommentResponse
import com.evritro.app.feature_comment.data.remote.model.UpdateCommentResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {

    /**
     * A post's top-level comments, one page at a time; page and limit go into the query string.
     */
    @GET("/feed/v1/{postId}/comments")
    suspend fun getComments(
        @Path("postId") postId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Result<List<CommentListItemResponse>>

    /**
     * Pages through the replies under one comment in the same way.
     */
    @GET("/feed/v1/comment/{commentId}/replies")
    suspend fun getCommentReplies(
        @Path("commentId") commentId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Result<List<CommentListItemResponse>>

    @POST("/feed/v1/comment")
    suspend fun addComment(@Body body: CommentBody): Result<AddCommentResponse>

    /**
     * Posts a reply to the comment named in the path, in the same body form as a new comment.
     */
    @POST("/feed/v1/comment/{commentId}/reply")
    suspend fun replyOnComment(
        @Path("commentId") commentId: String,
        @Body body: CommentBody,
    ): Result<AddCommentResponse>

    @DELETE("/feed/v1/comment/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: String): Result<DeleteCommentResponse>

    /**
     * A PUT with no body to the comment's like path.
     */
    @PUT("/feed/v1/comment/{commentId}/like")
    suspend fun toggleComment(@Path("commentId") commentId: String): Result<UpdateCommentResponse>
}
