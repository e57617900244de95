package com.evritro.app.feature_connections.presenter.ambassadors
