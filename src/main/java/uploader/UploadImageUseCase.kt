package uploader

/** Stores a requested stream shot for upload; the same uploader Koin gives as StreamShotUploader. */
typealias UploadImageUseCase = stream.StreamShotUploader
