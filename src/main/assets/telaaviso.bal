# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
panelmain|Panel||0|0|320|420|||#FF2E7D32
lbaviso|Label|panelmain|16|20|288|105||#FFFFFFFF|
lbicone|Label|panelmain|80|135|160|160|Liberado|#FFFFFFFF|
lbportaacesso|Label|panelmain|32|305|256|50|Acesso liberado|#FFFFFFFF|
btaviso|Button|panelmain|110|375|100|50|OK|#FF2E7D32|#FFFFFFFF
